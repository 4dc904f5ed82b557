/*
 * Declares a function value that takes one argument and returns a result.
 */
package app.functions;

import functional.FunctionBase;

public abstract interface OneArgFunction extends FunctionBase {
    public abstract Object invoke(Object obj);
}
