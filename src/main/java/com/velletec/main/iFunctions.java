/*
 * Callback that takes an entry value with its row and column and returns the new value.
 */
package com.velletec.main;

public interface iFunctions {
    public float equation(float val, int x, int y);
}
