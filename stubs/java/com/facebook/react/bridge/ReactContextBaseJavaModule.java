// Stand-in for the React Native native module base class.
package com.facebook.react.bridge;

public abstract class ReactContextBaseJavaModule {
    private final ReactApplicationContext context;

    public ReactContextBaseJavaModule(ReactApplicationContext context) {
        this.context = context;
    }

    public final ReactApplicationContext getReactApplicationContext() {
        return context;
    }

    public abstract String getName();
}
