/*
 * Runs one forward pass of a single sigmoid unit with two inputs. It then derives the error
 * against a target of 1 and the gradient, and prints each result.
 */
package com.velletec.main;

import java.util.Arrays;

public class Example {
    
    public static void main(String[] args){
        ActivationFunction sigmoid = new ActivationFunction(
            (val, x, y) -> (float)(1 / (1 + Math.exp(-val))),
            (val, x, y) -> val * (1 - val)); // takes the sigmoid's output
        
        Matrix weights = Matrix.transpose(Matrix.fromArray(new float[]{0.5f, -0.25f}));
        Matrix input = Matrix.fromArray(new float[]{1, 2});
        
        // The weighted sum is 0.5*1 + -0.25*2 = 0, plus a bias of 0.1, so the output is
        // sigmoid(0.1), about 0.525.
        Matrix output = Matrix.multiply(weights, input).add(0.1f).map(sigmoid.func);
        Matrix error = Matrix.substract(Matrix.fromArray(new float[]{1}), output);
        // Static map leaves output unchanged for printing; the derivative 0.525*0.475 times the
        // error 0.475 gives about 0.118.
        Matrix gradient = Matrix.map(output, sigmoid.dFunc).multiply(error);
        
        System.out.println("weights:  " + Arrays.toString(weights.toArray()));
        System.out.println("output:   " + Arrays.toString(output.toArray()));
        System.out.println("error:    " + Arrays.toString(error.toArray()));
        System.out.println("gradient: " + Arrays.toString(gradient.toArray()));
        System.out.println("inputT:   " + Arrays.toString(Matrix.transpose(input).toArray()));
    }
}
