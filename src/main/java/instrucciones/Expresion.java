/*
 * Evaluates an expression string with JEXL against D, H and the processor's actual, libre and PO,
 * and returns the result as an int.
 */
package instrucciones;

import Base.SimpleSem;
import org.apache.commons.jexl3.*;

public class Expresion
{
    static JexlEngine jexl = new JexlBuilder().create();

    public static int valor(String e)
    {
        MapContext c = new MapContext();
        c.set("D", SimpleSem.mem.D);
        c.set("H", SimpleSem.mem.H);
        c.set("actual", SimpleSem.proc.getActual());
        c.set("libre", SimpleSem.proc.getLibre());
        c.set("PO", SimpleSem.proc.getPO());
        Object r = jexl.createExpression(e).evaluate(c);
        // Comparisons yield a Boolean, which is mapped to 1 or 0 so that jumpt can test it against
        // zero.
        if(r instanceof Boolean)
            return (Boolean) r ? 1 : 0;
        return ((Number) r).intValue();
    }
}
