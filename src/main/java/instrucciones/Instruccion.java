/*
 * One executable step of a program, as held in Memoria and fetched by pc.
 */
package instrucciones;

public interface Instruccion
{
    void ejecutar() throws Exception;
}
