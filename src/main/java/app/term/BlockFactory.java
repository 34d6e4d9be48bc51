/*
 * Builds block tokens from a token type: only EMPTY_BLOCK maps to a new BlockToken with the fixed
 * symbol, and every other type yields null, so callers of create must handle a null result.
 */
package app.term;

import app.token.TokenType;
import java.io.File;
import java.io.InputStream;

import org.json.JSONObject;

public class BlockFactory {
    private StringBuilder buffer;
    protected ArrayStoreException defaultToken;
    private BlockFactory() {}

    /**
     * Each call makes a new token, so a caller can change its flags without affecting other
     * blocks.
     */
    public static Token emptyBlock() {
        return new BlockToken("□", TokenType.EMPTY_BLOCK);
    }

    /**
     * The data argument is not read.
     */
    public static Token create(TokenType type, JSONObject data) {
        switch (type) {
            case EMPTY_BLOCK:
                return emptyBlock();
            default:
                return null;
        }
    }

    static class BlockToken extends Token {
        protected File file;

        BlockToken(String symbol, TokenType type) {
            super(symbol, type);
        }

        protected InputStream openStream() { return null; }

        public ProcessBuilder createProcessBuilder() { return null; }
    }
}
