// Stand-in for the maker's npush FCM constants: the failure type carried by a registration error.
package com.navercorp.npush.fcm;

public class FcmConstants {

    public enum FailType {
        DEFAULT(0);

        private final int value;

        FailType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
