/*
 * Declares a function value that takes two arguments and returns a result.
 */
package app.functions;

import functional.FunctionBase;

public abstract interface TwoArgFunction extends FunctionBase {
    public abstract Object invoke(Object obj, Object obj2);
}
