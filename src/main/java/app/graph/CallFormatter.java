package app.graph;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

public class CallFormatter {
    public Boolean enabled;
    public PrintStream out;

    public static String formatCall(String name, Object... arg) {
        StringBuilder arrays = new StringBuilder();
        for (Object i : arg) {
            if (arrays.length() != 0) arrays.append(",");
            if (i.getClass() == String.class
                    || i.getClass() == Character.class
                    || i.getClass() == char.class) {
                arrays.append("'").append(i).append("'");
            } else {
                arrays.append(i);
            }
        }
        String function = name + "(" + arrays.toString() + ")";
        System.out.println("function = " + function);
        return function;
    }

    private Void createVoid() {
        return null;
    }

    public ByteArrayOutputStream createOutputStream() {
        return null;
    }

    public Comparable getComparable() {
        return null;
    }

    protected StringReader createReader() {
        return null;
    }
}
