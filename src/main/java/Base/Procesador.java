/*
 * Simulates a processor that fetches instructions from SimpleSem.mem at the program counter and
 * runs them, keeping the current, free and PO positions plus input and output text. Each run loop
 * clears salto before executing, and setPC sets it, so an instruction that jumps suppresses the
 * automatic advance. fin sets ended to stop any loop. The mod methods update a position, record
 * lastAction and lastLocation, and write annotations into memory.
 */
package Base;

import instrucciones.Instruccion;

public class Procesador {
    int pc = 0;
    int lastpc = -1;
    int actual = 0;
    int libre = 0;
    int po = 0;
    public String salida = "";
    public String entrada = "";
    boolean ended = false;
    boolean salto = false;
    
    public void print(String val)
    {
        // Each call adds one line, so output is newline-terminated.
        salida = salida + val + "\n";
    }
    void read(String text)
    {
        entrada = text;
    }
    
    public enum modType {H,D,Actual,Libre,PO,Otra};
    public modType lastAction = modType.Otra;
    public int lastLocation;
    
    public void ejecutarTodo() throws Exception
    {
        ended = false;
        while(!ended)
        {
            Instruccion i = SimpleSem.mem.getInst(pc);
            salto = false;
            i.ejecutar();
            // advance only if the instruction did not jump
            if(!salto)
                setPC(pc+1);
        }
    }
    public void ejecutarNStep(int n) throws Exception
    {
        ended = false;
        // Stops after n instructions or when an instruction calls fin; n of zero or less runs
        // nothing.
        for(int j=0;!ended && j<n;j++)
        {
            Instruccion i = SimpleSem.mem.getInst(pc);
            salto = false;
            i.ejecutar();
            if(!salto)
                setPC(pc+1);
        }
    }
    
    public void ejecutarStep() throws Exception
    {
        // Once ended, stepping does nothing until restart clears the flag.
        if(!ended)
        {
            Instruccion i = SimpleSem.mem.getInst(pc);
            salto = false;
            i.ejecutar();
            if(!salto)
                setPC(pc+1);
        }
    }
    
    public void restart()
    {
        pc = 0;
        lastpc = -1;
        actual = 0;
        libre = 0;
        po = 0;
        entrada = "";
        salida = "";
        ended = false;
    }
    
    public void fin()
    {
        ended = true;
    }
    
    public void setPC(int val)
    {
        // Ordinary advances also pass through here, so lastpc always holds the previous counter
        // and salto is set again, which the next loop iteration resets.
        lastpc = pc;
        pc = val;
        salto = true;
    }
    
    public void modActual(int val, String anot)
    {
        SimpleSem.proc.lastAction = Procesador.modType.Actual;
        lastLocation = val;
        actual = val;
        if(anot!=null)
            SimpleSem.mem.anotacionD[val] = anot;
    }
    
    public void modLibre(int val, String anot)
    {
        SimpleSem.proc.lastAction = Procesador.modType.Libre;
        lastLocation = val;
        // Example: libre going from 10 to 7 clears annotations 10, 9, 8 and 7, then puts anot at
        // 10; a larger new value clears nothing.
        int lastLibre = libre;
        libre = val;
        // clear annotations between the old and the new free position
        for(int i=lastLibre;i>=libre;i--)
            SimpleSem.mem.anotacionD[i] = "";
        if(anot!=null)
            SimpleSem.mem.anotacionD[lastLibre] = anot;
        
    }
    
    public void modPO(int val, String anot)
    {
        SimpleSem.proc.lastAction = Procesador.modType.PO;
        lastLocation = val;
        po = val;
        if(anot!=null)
            SimpleSem.mem.anotacionH[val] = anot;
    }
    
    public int getActual() {
        return actual;
    }

    public int getLibre() {
        return libre;
    }

    public int getPc() {
        return pc;
    }
    public int getPO() {
        return po;
    }
}
