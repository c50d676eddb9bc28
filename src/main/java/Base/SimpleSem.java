/*
 * Entry point. It loads the program from args[0], joins the remaining arguments with spaces as the
 * input, runs the program to the end and prints the output.
 */
package Base;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

public class SimpleSem
{
    public static Memoria mem;
    public static Procesador proc;

    public static void main(String[] args) throws Exception
    {
        // Memory and processor must both be set before execution, because Linea and Expresion
        // reach them only through these static fields.
        mem = new Memoria(Files.readAllLines(Path.of(args[0])));
        proc = new Procesador();
        proc.read(String.join(" ", Arrays.copyOfRange(args, 1, args.length)));
        proc.ejecutarTodo();
        System.out.print(proc.salida);
    }
}
