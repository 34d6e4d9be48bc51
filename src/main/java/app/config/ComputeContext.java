/*
 * Holds the settings that one evaluation runs under: angle unit, decimal or symbolic mode, output
 * formats, complex mode, word size, a set of variable names to keep, and several flags. Instances
 * come from create (fixed defaults), from fromContext (values read from CalculatorSettings), or
 * from the copy constructor and copy, each of which gives the copy its own variable set. Most
 * setters return this so calls can chain, but some return void. Several getters are aliases that
 * read the same field, such as getParserContext and getWordSize, or isAutoSimplify and includeGx.
 */
package app.config;

import android.content.Context;
import android.support.v4.util.ArraySet;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Set;

import org.json.JSONObject;

import app.bundle.JsonConvertible;
import app.calc.stat.model.RegressionType;
import app.matrix.TermList;
import app.settings.CalculatorSettings;
import calc.ops.MathEvaluator;

public class ComputeContext implements JsonConvertible, Serializable, Cloneable {
  public static final int MODE_DEFAULT = 0;
  public static final int MODE_ALT = 1;
  /**
   * Names kept during evaluation; being a set, a name added twice is stored once. copy replaces
   * this set so that copies never share it.
   */
  private ArraySet<String> variablesToKeep = new ArraySet<>();
  private AngleUnit angleUnit = AngleUnit.RADIAN;
  private CalculateType calculateType = CalculateType.SYMBOLIC;
  private OutputFormat outputFormat = OutputFormat.NORMAL;
  private OutputFormat complexOutputType = OutputFormat.COMPLEX;
  private boolean complexMode = false;
  private boolean keepAllVariables = false;
  private MathEvaluator.BitWidth parserContext = null;
  private boolean autoSimplify = true;
  private RegressionType variableMode = RegressionType.SINGLE_VAR;
  private boolean keepVariables = true;
  private ComputeContext.SyntaxMode engine;
  private boolean numericOutput = true;
  private boolean approximate = true;
  private boolean enclosed = false;
  /**
   * Starts as MODE_ALT and is meant to hold MODE_DEFAULT (0) or MODE_ALT (1); ModeDef is an empty
   * marker, so nothing enforces that range.
   */
  @ModeDef
  private int outputMode = MODE_ALT;

  /**
   * Private, so default instances come through create(), or through the copy constructor when it
   * is given null.
   */
  private ComputeContext() { }

  public ComputeContext(ComputeContext config) {
    // A null source leaves every field at the defaults declared above.
    if (null == config) {
      return;
    }
    // setParserContext returns void, so it has to end this chain, and the remaining fields are set
    // by separate calls.
    setAngleUnit(config.getAngleUnit())
      .setCalculateType(config.getCalculateType())
      .setOutputFormat(config.outputFormat)
      .setComplexOutputType(config.complexOutputType)
      .setComplexMode(config.complexMode)
      .addVariableSet(config.variablesToKeep)
      .setKeepAllVariables(config.keepAllVariables)
      .setParserContext(config.parserContext);

    setAutoSimplify(config.autoSimplify);
    setVariableMode(config.variableMode);
    setKeepVariables(config.keepVariables);
    setEngine(config.engine);
    setNumericOutput(config.numericOutput);
    setApproximate(config.approximate);
    setOutputMode(config.outputMode);
  }

  /**
   * 构造函数.
   */
  public static ComputeContext create() {
    return new ComputeContext();
  }

  public static ComputeContext create(Context context) {
    return fromContext(context);
  }

  public static ComputeContext defaultContext() {
    return create();
  }

  public static ComputeContext fromContext(Context context) {
    return fromSettings(CalculatorSettings.create(context));
  }

  private static ComputeContext fromSettings(CalculatorSettings settings) {
    // Fraction mode on gives SYMBOLIC and off gives DECIMAL; the engine is set to SYMJA whatever
    // the settings hold.
    ComputeContext computeContext = ComputeContext.create();
    computeContext.setAngleUnit(settings.getAngleUnit())
      .setCalculateType(settings.isFractionMode() ? CalculateType.SYMBOLIC : CalculateType.DECIMAL)
      .setComplexOutputType(settings.getComplexOutputMode())
      .setParserContext(settings.getBitSize());
    // Each flag is filled from the settings getter named on its line, e.g. keepVariables comes
    // from isStatFrequency and approximate from isImplicitMultiplication.
    computeContext.setAutoSimplify(settings.isTableUseGx());
    computeContext.setEngine(ComputeContext.SyntaxMode.SYMJA);
    computeContext.setKeepVariables(settings.isStatFrequency());
    computeContext.setNumericOutput(settings.isAutoDetectDms());
    computeContext.setApproximate(settings.isImplicitMultiplication());
    computeContext.setOutputMode(settings.getPercentCalculateType());
    return computeContext;
  }

  /**
   * 构造函数.
   */
  public static ComputeContext copyOf(ComputeContext context) {
    // A null context yields a fresh default instance rather than null.
    return null != context ? context.copy() : ComputeContext.create();
  }

  public void setParserContext(MathEvaluator.BitWidth parserContext) {
    this.parserContext = parserContext;
  }

  public MathEvaluator.BitWidth getParserContext() {
    return parserContext;
  }

  public MathEvaluator.BitWidth getWordSize() {
    return parserContext;
  }

  public ComputeContext setVariableMode(RegressionType variableMode) {
    this.variableMode = variableMode;
    return this;
  }

  public RegressionType getVariableMode() {
    return variableMode;
  }

  public ComputeContext setAngleUnit(AngleUnit angleUnit) {
    this.angleUnit = angleUnit;
    return this;
  }

  public ComputeContext setCalculateType(CalculateType calculateType) {
    this.calculateType = calculateType;
    return this;
  }

  public ComputeContext setMode(CalculateType calculateType) {
    return setCalculateType(calculateType);
  }

  public ComputeContext setSymbolic(boolean symbolic) {
    // true selects SYMBOLIC and false selects DECIMAL.
    return setCalculateType(symbolic ? CalculateType.SYMBOLIC : CalculateType.DECIMAL);
  }

  public CalculateType getMode() {
    return calculateType;
  }

  public ComputeContext setComplexOutputType(OutputFormat complexOutputType) {
    this.complexOutputType = complexOutputType;
    return this;
  }

  /**
   * 添加要保留的变量.
   */
  public ComputeContext addVariableSet(Set<String> variables) {
    // Merges into the existing set; names already present stay once, and no name is ever removed
    // here.
    variablesToKeep.addAll(variables);
    return this;
  }

  /**
   * 添加要保留的变量.
   */
  public ComputeContext addVariables(String... variables) {
    variablesToKeep.addAll(Arrays.asList(variables));
    return this;
  }

  public ComputeContext withVariables(String... variables) {
    return addVariables(variables);
  }

  public boolean isKeepAllVariables() {
    return keepAllVariables;
  }

  /**
   * 设置是否保留全部变量.
   *
   * @param keepAll 是否保留全部
   */
  public ComputeContext setKeepAllVariables(boolean keepAll) {
    keepAllVariables = keepAll;
    return this;
  }

  /**
   * 清楚所有配置过要保存的变量.
   */
  public ComputeContext clearVariables() {
    variablesToKeep.clear();
    return this;
  }

  /**
   * 设置复数模式.
   */
  public ComputeContext setComplexMode(boolean mode) {
    complexMode = mode;
    return this;
  }

  /**
   * 是否开启复数模式.
   */
  public boolean isComplexMode() {
    return complexMode;
  }

  public void setAutoSimplify(boolean autoSimplify) {
    this.autoSimplify = autoSimplify;
  }

  public boolean isAutoSimplify() {
    return autoSimplify;
  }

  public boolean includeGx() {
    return autoSimplify;
  }

  public AngleUnit getAngleUnit() {
    return angleUnit;
  }

  public AngleUnit angleUnit() {
    return angleUnit;
  }

  public CalculateType getCalculateType() {
    return calculateType;
  }

  public OutputFormat getComplexOutputType() {
    return complexOutputType;
  }

  @Override
  public Object clone() {
    return copy();
  }

  /**
   * 判断指定变量是否保存.
   *
   * @param variable 变量名
   */
  public boolean isVariableKept(String variable) {
    // keepAllVariables overrides the set: when it is true, any name counts as kept, even one never
    // added; when it is false, only names added earlier count.
    return keepAllVariables || variablesToKeep.contains(variable);
  }

  public boolean isDefined(String variable) {
    return isVariableKept(variable);
  }

  public ComputeContext setOutputFormat(OutputFormat outputFormat) {
    this.outputFormat = outputFormat;
    return this;
  }

  public OutputFormat getOutputFormat() {
    return outputFormat;
  }

  public ComputeContext copy() {
    try {
      // super.clone copies every field shallowly; the set is then replaced by a new ArraySet with
      // the same names, so adding a name to the copy leaves the original unchanged.
      ComputeContext copy = (ComputeContext) super.clone();
      copy.variablesToKeep = new ArraySet<>(variablesToKeep);
      return copy;
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
      return ComputeContext.create();
    }
  }

  @Override
  public void writeJson(TermList terms, JSONObject holder) {
  }

  @Override
  public void readJson(JSONObject holder) {
  }

  @Override
  public String toString() {
    // Lists only seven fields; engine, approximate, outputMode and the other flags do not appear.
    return "EvaluateConfig{" +
      "mAngleUnit=" + angleUnit +
      ", mCalculateType=" + calculateType +
      ", mOutputFormatType=" + outputFormat +
      ", mComplexOutputType=" + complexOutputType +
      ", mComplexMode=" + complexMode +
      ", mVariablesToBeKept=" + variablesToKeep +
      ", keepAllVariable=" + keepAllVariables +
      '}';
  }

  public ComputeContext.SyntaxMode getEngine() {
    return engine;
  }

  public void setEngine(ComputeContext.SyntaxMode engine) {
    this.engine = engine;
  }

  public ComputeContext withSyntax(ComputeContext.SyntaxMode engine) {
    setEngine(engine);
    return this;
  }

  public ComputeContext.SyntaxMode syntaxMode() {
    return engine;
  }

  public boolean isKeepVariables() {
    return keepVariables;
  }

  public boolean hasFrequency() {
    return keepVariables;
  }

  public void setKeepVariables(boolean keepVariables) {
    this.keepVariables = keepVariables;
  }

  public boolean isNumericOutput() {
    return numericOutput;
  }

  public ComputeContext setNumericOutput(boolean numericOutput) {
    this.numericOutput = numericOutput;
    return this;
  }

  public boolean isApproximate() {
    return approximate;
  }

  public void setApproximate(boolean approximate) {
    this.approximate = approximate;
  }

  public void setExact(boolean exact) {
    // setExact(true) stores approximate = false, and setExact(false) stores true.
    setApproximate(!exact);
  }

  public ComputeContext setEnclosed(boolean enclosed) {
    this.enclosed = enclosed;
    return this;
  }

  @ModeDef
  public int getOutputMode() {
    return outputMode;
  }

  public void setOutputMode(@ModeDef int outputMode) {
    this.outputMode = outputMode;
  }

  /**
   * Marker with no members and no retention policy, placed on outputMode and its accessors.
   */
  public @interface ModeDef {
  }

  /**
   * Chooses the syntax engine; fromSettings always picks SYMJA, while an instance from create()
   * leaves the field null.
   */
  public enum SyntaxMode {SYMJA, JSX}
}
