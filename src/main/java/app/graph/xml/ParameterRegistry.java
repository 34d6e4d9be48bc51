package app.graph.xml;

import java.security.AlgorithmParameterGeneratorSpi;
import java.util.AbstractMap;

final class ParameterRegistry {
    static Thread worker;
 transient AbstractMap mapping;

 protected AlgorithmParameterGeneratorSpi generator;
}
