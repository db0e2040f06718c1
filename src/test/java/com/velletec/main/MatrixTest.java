/*
 * Tests pin down which Matrix operations mutate and return the receiver and which build a new
 * matrix. They also check row-major flattening, the shapes of product and transpose, and sigmoid
 * evaluation through map. The helpers of and assertCells build a matrix from row-major values and
 * check its shape and flattened cells within a tolerance.
 */
package com.velletec.main;

import static org.junit.Assert.*;

import org.junit.Test;

public class MatrixTest {
    
    static Matrix of(int row, int col, float... values){
        // Fills a zero matrix through map, using x as the row and y as the column to pick
        // values[x*col+y]. values must hold at least row*col entries.
        return new Matrix(row, col).map((val, x, y) -> values[x * col + y]);
    }
    
    static void assertCells(Matrix m, int row, int col, float... values){
        assertEquals(row, m.row);
        assertEquals(col, m.col);
        assertArrayEquals(values, m.toArray(), 1e-6f);
    }
    
    @Test
    public void createCopyAndColumnVector(){
        assertCells(new Matrix(2, 2), 2, 2, 0, 0, 0, 0);
        Matrix m = of(1, 2, 1, 2);
        Matrix c = m.copy();
        // Adding to the copy leaves the source's cells at 1,2, which shows that copy does not
        // share its data arrays.
        c.add(1);
        assertCells(m, 1, 2, 1, 2);
        assertCells(c, 1, 2, 2, 3);
        assertCells(Matrix.fromArray(new float[]{4, 5, 6}), 3, 1, 4, 5, 6);
    }
    
    @Test
    public void toArrayIsRowMajor(){
        Matrix m = new Matrix(2, 3);
        m.data[1][2] = 7;
        m.data[0][1] = 3;
        assertArrayEquals(new float[]{0, 3, 0, 0, 0, 7}, m.toArray(), 0);
    }
    
    @Test
    public void randomizeFillsInPlaceWithinRange(){
        Matrix m = new Matrix(20, 20);
        assertSame(m, m.randomize());
        boolean changed = false;
        for (float v : m.toArray()){
            // The range check allows -1 inclusive to 1 exclusive, and changed catches a randomize
            // that leaves every cell at zero.
            assertTrue(v >= -1 && v < 1);
            changed |= v != 0;
        }
        assertTrue(changed);
    }
    
    @Test
    public void elementWiseChangesThisButSubstractMakesNew(){
        Matrix m = of(1, 2, 1, 2);
        Matrix n = of(1, 2, 3, 5);
        assertSame(m, m.add(n));
        assertCells(m, 1, 2, 4, 7);
        assertSame(m, m.add(1));
        assertCells(m, 1, 2, 5, 8);
        assertSame(m, m.multiply(2));
        assertCells(m, 1, 2, 10, 16);
        assertSame(m, m.multiply(n));
        // Element-wise product: 10*3 and 16*5 give 30 and 80, not a matrix product.
        assertCells(m, 1, 2, 30, 80);
        assertCells(n, 1, 2, 3, 5);
        assertCells(Matrix.substract(m, n), 1, 2, 27, 75);
        assertCells(m, 1, 2, 30, 80);
    }
    
    @Test
    public void productIsRowsByColsAndLeavesInputs(){
        Matrix m = of(2, 3, 1, 2, 3, 4, 5, 6);
        Matrix n = of(3, 2, 1, 0, 0, 1, 1, 1);
        // The first cell is row (1,2,3) dot column (1,0,1) = 4, and the last is (4,5,6) dot
        // (0,1,1) = 11.
        assertCells(Matrix.multiply(m, n), 2, 2, 4, 5, 10, 11);
        assertCells(m, 2, 3, 1, 2, 3, 4, 5, 6);
        assertCells(n, 3, 2, 1, 0, 0, 1, 1, 1);
    }
    
    @Test
    public void transposeSwapsRowsAndColumns(){
        assertCells(Matrix.transpose(of(2, 3, 1, 2, 3, 4, 5, 6)), 3, 2, 1, 4, 2, 5, 3, 6);
    }
    
    @Test
    public void mapInPlaceAndIntoNewMatrix(){
        Matrix m = of(2, 2, 1, 2, 3, 4);
        iFunctions f = (val, x, y) -> val * 10 + x * 2 + y;
        Matrix r = Matrix.map(m, f);
        assertCells(r, 2, 2, 10, 21, 32, 43);
        assertCells(m, 2, 2, 1, 2, 3, 4);
        assertSame(m, m.map(f));
        assertCells(m, 2, 2, 10, 21, 32, 43);
    }
    
    @Test
    public void activationFunctionAppliesThroughMap(){
        ActivationFunction sigmoid = new ActivationFunction(
            (val, x, y) -> (float)(1 / (1 + Math.exp(-val))),
            (val, x, y) -> val * (1 - val));
        Matrix out = Matrix.fromArray(new float[]{0, 2}).map(sigmoid.func);
        assertCells(out, 2, 1, 0.5f, 0.880797f);
        // dFunc is fed the sigmoid outputs: 0.5*0.5 = 0.25 and 0.880797*0.119203 ≈ 0.104994.
        assertCells(Matrix.map(out, sigmoid.dFunc), 2, 1, 0.25f, 0.104994f);
    }
}
