/*
 * Holds two iFunctions callbacks, func and dFunc, set once by the constructor.
 */
package com.velletec.main;

public class ActivationFunction {
    
    iFunctions func;
    iFunctions dFunc;
    
    public ActivationFunction(iFunctions func, iFunctions dFunc){
        this.func = func;
        this.dFunc = dFunc;
    }
    
}
