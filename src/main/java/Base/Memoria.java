/*
 * Holds the program as parsed Linea instructions indexed by pc. It also holds the two 100-cell
 * integer stores D and H, each with its own note array.
 */
package Base;

import instrucciones.Instruccion;
import instrucciones.Linea;
import java.util.ArrayList;
import java.util.List;

public class Memoria
{
    List<Instruccion> C = new ArrayList<>();
    public int[] D = new int[100];
    public int[] H = new int[100];
    String[] anotacionD = new String[100];
    String[] anotacionH = new String[100];

    public Memoria(List<String> lineas)
    {
        for(String l : lineas)
            C.add(new Linea(l));
    }

    public Instruccion getInst(int pc)
    {
        return C.get(pc);
    }
}
