/*
 * Base for matrix tokens: a subclass supplies the backing ExpressionMatrix through getMatrix and
 * takes new content through setAssociative. Every shape query, element access, comparison and
 * rendering here reads that matrix afresh on each call. setValue casts its argument and hands it
 * to setAssociative, and later reads follow any resize made by setElement.
 */
package app.linalg.matrix;

import java.io.Serializable;
import java.util.Locale;

import app.config.ComputeContext;
import expr.ExpressionConverter;
import app.token.TokenType;
import app.linalg.base.ValueHolder;
import app.calc.token.ListValue;
import app.calc.token.VectorVariables;
import app.term.Token;
import app.matrix.ExpressionMatrix;
import app.matrix.TermList;
import app.value.DigitTokens;

/**
 * 抽象矩阵类
 */
public abstract class AbstractMatrix extends Token
        implements ValueHolder,Serializable,Cloneable
{
    protected IndexOutOfBoundsException indexError;

    /**
     * Symbol-less variant; a subclass using it reports an empty name, and getSymbol shows only the
     * dimensions.
     */
    protected AbstractMatrix(TokenType type)
    {
        this("",type);
    }
    
    protected AbstractMatrix(String symbol,TokenType type)
    {
        super(symbol, type);
        // Every matrix token gets the same precedence, whichever type it carries.
        precedence=290;
    }

    protected Short getShort() {
        return null;
    }

    private IllegalMonitorStateException monitorError() {
        return null;
    }

    /**
     * 获取矩阵
     */
    public abstract ExpressionMatrix getMatrix();

    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public String getName() {
        return symbol;
    }

    /**
     * Reads the length of row 0, so it assumes at least one row exists and that every row is as
     * long as the first.
     */
    public int columnCount()
    {
        return getMatrix().getRow(0).length;
    }

    public int rowCount()
    {
        return getMatrix().rowCount();
    }

    public int[] sizes()
    {
        return getMatrix().size();
    }

    @Override
    public boolean isGrouping()
    {
        return false;
    }

    /**
     * 是否为括号
     */
    @Override
    public boolean isBracket()
    {
        return true;
    }

    /**
     * 转换为列表
     */
    public ListValue toMatrix()
    {
        // Flattens row-major into one row: element (i, j) lands at index columns*i + j, so a 2×3
        // matrix gives a 6-element row with row 1 at indices 3 to 5, passed as a one-row array to
        // createFromMatrix.
        TermList[] newRow=new TermList[rowCount()*columnCount()];
        ExpressionMatrix matrix=getMatrix();
        for(int i=0;i< matrix.rows();i++)
        {
            TermList[] tokens=matrix.getRow(i);
            System.arraycopy(tokens, 0, newRow, matrix.columns() *i, tokens.length);
        }
        return VectorVariables.createFromMatrix(new TermList[][]{newRow});
    }

    public void setElement(int row, int col)
    {
        // Scans every cell after resizing and writes a fresh zero only where isEmpty holds, so
        // cells with content keep it; going from 2×2 to 3×3, the 5 added cells are the ones
        // filled.
        getMatrix().resize(row, col);
        // the cells Dim adds hold 0, as a new matrix's cells do
        ExpressionMatrix matrix = getMatrix();
        for (int i = 0; i < matrix.rows(); i++) {
            for (int j = 0; j < matrix.columns(); j++) {
                if (matrix.get(i, j).isEmpty()) matrix.set(i, j, new TermList(DigitTokens.digitZero()));
            }
        }
    }


    @Override
    public void setValue(Object value)
    {
        // Throws ClassCastException for anything but an ExpressionMatrix.
        setAssociative((ExpressionMatrix) value);
    }

    public abstract void setAssociative(ExpressionMatrix matrix);


    public TermList[] getRow(int row)
    {
        // Valid rows run from 0 to rowCount()-1; anything else fails with IllegalArgumentException
        // before the row is read.
        if(row<0||row>=getMatrix().rowCount())
        {
            throw new IllegalArgumentException("Not enough rows, max size of row is "+getMatrix().rowCount());
        }
        return getMatrix().getRow(row);
    }


    public TermList[] getColumn(int col)
    {
        // The column bound comes from row 0's length, matching columnCount.
        if(col<0||col>=getMatrix().getRow(0).length)
        {
            throw new IllegalArgumentException("Not enough columns");
        }
        // Builds a fresh array with one entry per row, taking index col from each row in order.
        TermList[] tokens=new TermList[getMatrix().rowCount()];
        for(int i=0;i<getMatrix().rowCount();i++)
        {
            tokens[i]=getMatrix().getRow(i)[col];
        }
        return tokens;
    }
    
    public boolean isInBounds(int row, int col)
    {
        // Unlike getRow and getColumn, reports out-of-range indices as false instead of throwing.
        return row>=0&&row<rowCount()&&col>=0&&col<columnCount();
    }
    @Override
    public int compareByFields(Token token)
    {
        // A difference found by the inherited comparison wins; only tokens equal there are
        // compared by shape and cells.
        if(super.compareByFields(token)!=0)
        {
            return super.compareByFields(token);
        }
        // Every mismatch from here on returns -1 whichever side is larger, so only 0 carries
        // meaning: same type, same dimensions and each cell comparing equal.
        if(!(token instanceof AbstractMatrix))
        {
            return -1;
        }
        AbstractMatrix matrix=(AbstractMatrix)token;
        if(rowCount()!=matrix.rowCount())
        {
            return -1;
        }
        if(columnCount()!=matrix.columnCount())
        {
            return -1;
        }
        for(int i=0;i<rowCount();i++)
        {
            for(int j=0;j<columnCount();j++)
            {
                if(getMatrix().get(i,j).compareWith(matrix.getMatrix().get(i,j))!=0)
                {
                    return -1;
                }
            }
        }
        return 0;
    }

    @Override
    public int compareTo(Object token){
        // Casts to Token, so a non-Token argument throws ClassCastException.
        return compareByFields((Token) token);
    }


    public String formatMatrix(ComputeContext context)
    {
        if(rowCount()==0)
        {
            return "{}";
        }
        StringBuilder str=new StringBuilder();
        str.append('{');
        for(int i = 0; i< getMatrix().rowCount(); i++)
        {
            str.append('{');
            for(int j = 0; j< getMatrix().getRow(i).length; j++)
            {
                if(j!=0)
                {
                    str.append(",");
                }
                // Each cell is formatted under the given context; otherwise the layout matches
                // toString, e.g. {{1,2},{3,4}} for a 2×2 matrix.
                str.append(ExpressionConverter.formatWithContext(getMatrix().getRow(i)[j], context));
            }
            str.append("}");
            if(i!= getMatrix().rowCount()-1)
            {
                str.append(',');
            }
        }
        str.append('}');
        return str.toString();
    }

    @Override
    public String toString()
    {
        if(rowCount()==0)
        {
            return "{}";
        }
        StringBuilder str=new StringBuilder();
        str.append('{');
        for(int i = 0; i< getMatrix().rowCount(); i++)
        {
            str.append('{');
            for(int j = 0; j< getMatrix().getRow(i).length; j++)
            {
                if(j!=0)
                {
                    str.append(",");
                }
                // Cells are rendered as decimal strings, with no context.
                str.append(ExpressionConverter.toDecimalString(getMatrix().getRow(i)[j]));
            }
            str.append("}");
            if(i!= getMatrix().rowCount()-1)
            {
                str.append(',');
            }
        }
        str.append('}');
        return str.toString();
    }

    @Override
    public String getSymbol() {
        String symbol=super.getSymbol();
        // Locale.US keeps the digits ASCII; an unresized MatA gives MatA[3×3], and a symbol-less
        // matrix with two rows and columns gives [2×2].
        return String.format(Locale.US,"%s[%d×%d]",symbol, rowCount(), columnCount());
    }
}
