package app.common.util;

/**
 * The pact articles, by the jump number their links carry.
 */
public class PactType {
    public enum Value {
        /**
         * Compare with a link's jump number: 7 is USER_PACT.
         */
        USER_PACT(7),
        PRO_PACT(8);

        private final int value;

        Value(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
