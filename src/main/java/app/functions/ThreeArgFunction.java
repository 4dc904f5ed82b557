/*
 * Declares a function value that takes a ReceiverScope plus two arguments and returns a result.
 */
package app.functions;

import app.editor.util.ReceiverScope;

import functional.FunctionBase;

public abstract interface ThreeArgFunction extends FunctionBase {
    public abstract Object invoke(ReceiverScope scope, Object obj, Object obj2);
}
