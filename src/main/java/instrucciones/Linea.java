/*
 * Parses one source line into an opcode, a destination, a source and an optional note. It then
 * executes that line against the shared memory and processor, evaluating its operands through
 * Expresion.
 */
package instrucciones;

import static Base.SimpleSem.proc;

import Base.Procesador;
import Base.SimpleSem;

public class Linea implements Instruccion
{
    String op, dest, src, nota;

    public Linea(String linea)
    {
        // The appended space guarantees a second element, so a bare opcode such as halt yields an
        // empty dest rather than an index error.
        String[] p = (linea.trim() + " ").split(" ", 2);
        op = p[0];
        // the note follows the code in double quotes
        String[] q = p[1].split("\"");
        nota = q.length > 1 ? q[1] : null;
        // For example, set D[1], read "n" gives dest D[1], src read and nota n.
        String[] r = q[0].split(",", 2);
        dest = r[0].trim();
        src = r.length > 1 ? r[1].trim() : null;
    }

    public void ejecutar() throws Exception
    {
        if(op.equals("halt"))
            proc.fin();
        else if(op.equals("jump"))
            proc.setPC(Expresion.valor(dest));
        else if(op.equals("jumpt"))
        {
            // The condition is the second operand, and the target is evaluated only when the
            // condition is nonzero.
            if(Expresion.valor(src) != 0)
                proc.setPC(Expresion.valor(dest));
        }
        else if(op.equals("set"))
            set(src.equals("read") ? leer() : Expresion.valor(src));
        else
            throw new Exception("Unknown instruction: " + op);
    }

    int leer()
    {
        // Consumes the first whitespace-separated token of the pending input and keeps the rest
        // for later reads.
        String[] e = proc.entrada.trim().split("\\s+", 2);
        proc.entrada = e.length > 1 ? e[1] : "";
        return Integer.parseInt(e[0]);
    }

    void set(int val)
    {
        if(dest.equals("write"))
            proc.print("" + val);
        else if(dest.equals("actual"))
            proc.modActual(val, nota);
        else if(dest.equals("libre"))
            proc.modLibre(val, nota);
        else if(dest.equals("PO"))
            proc.modPO(val, nota);
        else
        {
            boolean d = dest.startsWith("D");
            // Strips the leading D[ or H[ and the closing bracket, so H[libre + 1] evaluates libre
            // + 1. Any prefix other than D is treated as H.
            int dir = Expresion.valor(dest.substring(2, dest.length() - 1));
            (d ? SimpleSem.mem.D : SimpleSem.mem.H)[dir] = val;
            proc.lastAction = d ? Procesador.modType.D : Procesador.modType.H;
            proc.lastLocation = dir;
        }
    }
}
