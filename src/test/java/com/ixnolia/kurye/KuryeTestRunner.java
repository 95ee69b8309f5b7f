/*
 * Runs every test method in a Robolectric sandbox of its own, with the manifest's content
 * providers installed. createClassLoaderConfig makes the instrumentation configuration unique to
 * each method, so no sandbox is reused across methods. beforeTest then switches provider
 * installation on in that sandbox's environment before the normal per-test setup runs.
 */
package com.ixnolia.kurye;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: it installs the manifest's content providers before the
 * application starts, as Android does, so that Firebase's init provider sets up the default app.
 * Each test method is a new start of the app in a class loader of its own, as the app keeps
 * once-per-process state (statics, the database, the realtime connection).
 */
public class KuryeTestRunner extends RobolectricTestRunner {

    public KuryeTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // A class name that no code has makes the configuration, and so the sandbox, the method's own.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquireClass("process." + getTestClass().getName() + "." + method.getName()).build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The environment lives in the sandbox's class loader, so it is reached by reflection.
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // This must come before super.beforeTest, which sets up the application; set afterwards,
        // the providers would not be installed.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
