/*
 * Round-trips variable A through SerialStore. A is saved holding 5, then overwritten with an empty
 * term list, then reloaded. The test checks the reloaded value both on its own and inside A + 1,
 * evaluated through Context2 with the default ComputeContext.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.config.ComputeContext;
import app.evaluator.Context2;
import app.matrix.TermList;
import app.symbol.Variables;
import app.token2.ArithmeticOperators;
import app.value.DigitTokens;
import expr.ExpressionConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 5 stored in A is written under files/vars, read back, and A is used in an expression
 * (pending until the knot compiles: TermList and the variable tokens).
 */
@RunWith(RobolectricTestRunner.class)
public class VariableStoreTest {

    @Test
    public void storedVariableIsReadBackAndUsed() {
        Context context = RuntimeEnvironment.getApplication();
        Variables.createVariable(Variables.VAR_A).assign(new TermList(DigitTokens.digitFive()));
        new SerialStore(context).saveAll();

        // Emptying A before loading is what proves the 5 read afterwards came from storage and not
        // from memory.
        Variables.createVariable(Variables.VAR_A).assign(TermList.empty());
        // A separate SerialStore instance reads back what the first one wrote.
        new SerialStore(context).loadAll();

        assertEquals("5", ExpressionConverter.toRawString(Variables.createVariable(Variables.VAR_A).evaluate()));
        TermList terms = new TermList(Variables.variableA(), ArithmeticOperators.plusOperator(), DigitTokens.digitOne());
        // Once A is 5 again, A + 1 evaluates to 6.
        assertEquals("6", ExpressionConverter.toRawString(
                Context2.evaluate(terms, ComputeContext.defaultContext()).getDefaultDisplay()));
    }
}
