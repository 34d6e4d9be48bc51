/*
 * Abstract class whose only method, loadList, ignores its three arguments and always returns null.
 */
package com.soltavik.core;

import java.security.AlgorithmParametersSpi;
import java.util.AbstractList;

abstract class ListProvider {

    strictfp AbstractList loadList(String s, AlgorithmParametersSpi algorithmParametersSpi, LinkageError linkageError) {
        return null;
    }
}
