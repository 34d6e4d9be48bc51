package app.parse;

import java.io.ObjectStreamField;
import java.math.BigInteger;
import java.util.HashMap;

import org.f.c.f.aa;
import org.f.c.m.av;

public class FunctionNames {

    public static boolean isFunction(String name) {
        return functions.get(name.toLowerCase()) != null;
    }

    public static boolean isConstant(String name) {
        return constants.get(name.toLowerCase()) != null;
    }

    private static final HashMap<String, av> constants = new HashMap<>();
    private static final HashMap<String, av> functions = new HashMap<>();


    static {
        constants.put(aa.cv.ae().toLowerCase(), aa.cv);
        constants.put(aa.cW.ae().toLowerCase(), aa.cW);
        constants.put(aa.ca.ae().toLowerCase(), aa.ca);
        constants.put(aa.kh.ae().toLowerCase(), aa.kh);
        constants.put(aa.nD.ae().toLowerCase(), aa.nD);

        functions.put(aa.V.ae().toLowerCase(), aa.V);
        functions.put(aa.bg.ae().toLowerCase(), aa.bg);
        functions.put(aa.bI.ae().toLowerCase(), aa.bI);
        functions.put(aa.ct.ae().toLowerCase(), aa.ct);
        functions.put(aa.cw.ae().toLowerCase(), aa.cw);
        functions.put(aa.cX.ae().toLowerCase(), aa.cX);
        functions.put(aa.cR.ae().toLowerCase(), aa.cR);
        functions.put(aa.ei.ae().toLowerCase(), aa.ei);
        functions.put(aa.eW.ae().toLowerCase(), aa.eW);
        functions.put(aa.fq.ae().toLowerCase(), aa.fq);
        functions.put(aa.fS.ae().toLowerCase(), aa.fS);
        functions.put(aa.gc.ae().toLowerCase(), aa.gc);
        functions.put(aa.gZ.ae().toLowerCase(), aa.gZ);
        functions.put(aa.gp.ae().toLowerCase(), aa.gp);
        functions.put(aa.hp.ae().toLowerCase(), aa.hp);
        functions.put(aa.iE.ae().toLowerCase(), aa.iE);
        functions.put(aa.ki.ae().toLowerCase(), aa.ki);
        functions.put(aa.kk.ae().toLowerCase(), aa.kk);
        functions.put(aa.lg.ae().toLowerCase(), aa.lg);
        functions.put(aa.lI.ae().toLowerCase(), aa.lI);
        functions.put(aa.ng.ae().toLowerCase(), aa.ng);
        functions.put(aa.nn.ae().toLowerCase(), aa.nn);
        functions.put(aa.nM.ae().toLowerCase(), aa.nM);
        functions.put(aa.nO.ae().toLowerCase(), aa.nO);


    }

    public ExceptionInInitializerError initError;

    protected BigInteger bigValue;

    public ObjectStreamField streamField;

    public LinkageError getLinkageError() {
        return null;
    }
}
