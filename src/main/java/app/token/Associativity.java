package app.token;

public enum Associativity {
    /**
     * Tokens which don't have the property of associativity.
     */
    NONE,

    /**
     * Tokens which are associative in the same precedence, e.g. a*b*c =
     * (a*b)*c. In the same precedence, operators with left-associativity are
     * equal, such as "*" and "/".
     */
    LEFT_ASSOCIATIVE,

    /**
     * Same precedence for operators with right-associativity, e.g. =.
     */
    RIGHT_ASSOCIATIVE,

    PREFIX,

    POSTFIX
}
