/*
 * Stores a row-by-col float grid and does element-wise and matrix arithmetic through map. Instance
 * methods such as add, randomize and both instance multiply overloads rewrite this matrix in place
 * and return it for chaining. Static methods build a new result matrix and leave their inputs
 * unchanged. Operand shapes are not checked, so callers must pass compatible sizes.
 */
package com.velletec.main;

public class Matrix {
    
    int row;
    int col;
    float[][] data;
    
    public Matrix(int row, int col){
        this.row = row;
        this.col = col;
        this.data = new float[row][col];
        for (int i = 0; i < row; i++)
            for (int j = 0; j < col; j++)
                this.data[i][j] = 0;
    }
    
    public Matrix copy(){
        Matrix m = new Matrix(this.row, this.col);
        for (int i = 0; i < row; i++)
            for (int j = 0; j < col; j++)
                m.data[i][j] = this.data[i][j];
        return m;
    }
    
    public static Matrix fromArray(float[] arr){
        Matrix m = new Matrix(arr.length, 1);
        // Fills a one-column matrix from arr, so element i sits at row i and the j argument is
        // always 0.
        m.map((val, i, j) -> arr[i]);
        
        return m;
    }
    
    public static Matrix substract(Matrix m, Matrix n){
        // Element-wise m minus n into a fresh matrix; n needs at least m's rows and columns.
        return new Matrix(m.row, m.col).map((val, x, y) -> m.data[x][y] - n.data[x][y]);
    }
    
    public float[] toArray(){
        float[] arr = new float[this.row * this.col];
        
        for (int i = 0; i < this.row; i++)
            for (int j = 0; j < this.col; j++)
                arr[i * this.col + j] = this.data[i][j];
        
        return arr;
    }
    
    public Matrix randomize(){
        // Each entry becomes a value in [-1, 1), since Math.random returns a value in [0, 1).
        return this.map((val, x, y) -> (float)Math.random() * 2 - 1);
    }
    
    public Matrix add(Matrix m){
        return this.map((val, x, y) -> val + m.data[x][y]);
    }
    
    public Matrix add(float n){
        return this.map((val, x, y) -> val + n);
    }
    
    public static Matrix transpose(Matrix m){
        // The result is col by row, and entry (x, y) reads m at (y, x).
        return new Matrix(m.col, m.row).map((val, x, y) -> m.data[y][x]);
    }
    
    public static Matrix multiply(Matrix m, Matrix n){
        Matrix result = new Matrix(m.row, n.col);
        // Each result cell is the dot product of m's row x and n's column y, so m.col must equal
        // n.row.
        result.map((val, x, y) -> {
            float sum = 0;
            for (int i = 0; i < m.col; i++)
                sum += m.data[x][i] * n.data[i][y];
            return sum;
        });
        
        return result;
    }
    
    public Matrix multiply(float n){
        return this.map((val, x, y) -> val * n);
    }
    
    public Matrix multiply(Matrix m){
        // Element-wise product, not a matrix product; the static multiply does the matrix product.
        return this.map((val, x, y) -> val * m.data[x][y]);
    }
    
    public Matrix map(iFunctions func){
        
        for (int i = 0; i < this.row; i++)
            for (int j = 0; j < this.col; j++){
                float value = this.data[i][j];
                // The entry is read before it is overwritten, so func receives the current value
                // and its indices.
                this.data[i][j] = func.equation(value, i, j);
            }
        
        return this;
        
    }
    
    public static Matrix map(Matrix m, iFunctions func){
        Matrix result = new Matrix(m.row, m.col);
        // Reads from m but writes into result, so m keeps its values.
        result.map((val, x, y) -> func.equation(m.data[x][y], x, y));
        
        return result;
    }
}
