/*
 * Pairs the presenter and screen sides of the matrix solve screen: BaseCallback lets the presenter
 * fetch its screen as a BaseListener, and BaseListener extends the calculator screen with editor
 * mode, matrix loading, result writing and the BaseEvents actions. The three helper methods return
 * null.
 */
package solve;

import app.calc.presenter.CalculatorContract;
import app.linalg.matrix.AbstractMatrix;
import app.result.Result;
import app.ui.view.input.ViewActions;

import java.io.FilterReader;
import java.io.NotActiveException;
import java.math.BigInteger;

public class SolveContract {
	protected NotActiveException inactiveError;
	public FilterReader reader;
	
	private CharSequence makeCharSequence() {
		return null;
	}
	
	private BigInteger makeBigInteger() {
		return null;
	}
	
	protected ThreadDeath makeThreadDeath() {
		return null;
	}
	
	public static interface BaseCallback extends CalculatorContract.CalculatorView {
		BaseListener getView();
		
	}
	
	/**
	 * FragmentBase implements this, switching most calls between its grid editor and the normal
	 * display.
	 */
	public static interface BaseListener extends CalculatorContract.CalculatorScreen, BaseEvents, ViewActions {
		boolean isInEditor();
		
		void setKeypadState(AbstractMatrix matrix);
		
		@Override
		void setHistoryState(Result result);
		
		void setEditable(boolean editable);
		
		/**
		 * Shows the edited data again after the editor closes.
		 */
		void refreshView();
	}
}
