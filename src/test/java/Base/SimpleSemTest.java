/*
 * Runs ejemplo.sem through SimpleSem.main, and also drives Procesador and Linea directly through
 * the shared static fields. The tests check output, stepping, notes and errors.
 */
package Base;

import static org.junit.Assert.assertEquals;

import instrucciones.Linea;
import java.util.List;
import org.junit.Test;

public class SimpleSemTest
{
    @Test
    public void factorial() throws Exception
    {
        SimpleSem.main(new String[] {"ejemplo.sem", "5"});
        assertEquals("120\n", SimpleSem.proc.salida);
        assertEquals("factorial", SimpleSem.mem.anotacionD[0]);
    }

    @Test
    public void pasos() throws Exception
    {
        SimpleSem.main(new String[] {"ejemplo.sem", "0"});
        Procesador proc = SimpleSem.proc;
        proc.restart();
        proc.read("3");
        proc.ejecutarNStep(4);
        proc.ejecutarStep();
        assertEquals(5, proc.pc);
        assertEquals(3, SimpleSem.mem.D[1]);
        proc.ejecutarTodo();
        // A step after a full run is asserted to leave pc at 9.
        proc.ejecutarStep();
        assertEquals(9, proc.pc);
        proc.restart();
        proc.ejecutarStep();
        assertEquals(1, proc.pc);
    }

    @Test
    public void notasYAcciones() throws Exception
    {
        SimpleSem.mem = new Memoria(List.of("jump 0"));
        Procesador proc = SimpleSem.proc = new Procesador();
        proc.modLibre(5, null);
        SimpleSem.mem.anotacionD[3] = "a";
        // Moving libre from 5 to 2 is expected to blank the note at D[3] and store b at D[5].
        proc.modLibre(2, "b");
        assertEquals("", SimpleSem.mem.anotacionD[3]);
        assertEquals("b", SimpleSem.mem.anotacionD[5]);
        // With libre at 2, this writes H[3] and records an H action at location 3.
        new Linea("set H[libre + 1], 7").ejecutar();
        assertEquals(7, SimpleSem.mem.H[3]);
        assertEquals(Procesador.modType.H, proc.lastAction);
        assertEquals(3, proc.lastLocation);
        // The only instruction is jump 0, so a step leaves pc at 0.
        proc.ejecutarStep();
        assertEquals(0, proc.pc);
    }

    @Test(expected = Exception.class)
    public void desconocida() throws Exception
    {
        new Linea("mul 1").ejecutar();
    }
}
