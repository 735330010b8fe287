package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A class for managing initialization of components. Components are either
 * requested directly or discovered as {@link ComponentInitializer}s listed in
 * the manifest metadata.
 */
public final class AppInitializer {

  /**
   * INSTANCE OF APPINITIALIZER
   */
  public static volatile AppInitializer instance;

  /**
   * LOCK GUARDING INITIALIZATION
   */
  public static final Object LOCK = new Object();

  /**
   * HOLDS REFERENCE TO APPLICATION CONTEXT
   */
  public final Context applicationContext;

  /**
   * HOLDS COLLECTION OF DISCOVERED INITIALIZERS
   */
  public final Set<Class<? extends ComponentInitializer<?>>> discoveredInitializers;

  /**
   * HOLDS COLLECTION OF INITIALIZED COMPONENTS
   */
  public final Map<Class<?>, Object> initializedComponents;

  public AppInitializer(Context context) {
    // ONLY THE APPLICATION CONTEXT IS STORED, SO THE SINGLETON NEVER HOLDS THE CALLER'S ACTIVITY
    // OR SERVICE.
    applicationContext = context.getApplicationContext();
    discoveredInitializers = new HashSet<>();
    initializedComponents = new HashMap<>();
  }

  /**
   * @return A singleton instance of {@link AppInitializer}.
   */
  public static AppInitializer getInstance(Context context) {
    // DOUBLE-CHECKED LOCKING, WHICH RELIES ON INSTANCE BEING VOLATILE. A CONTEXT PASSED ON LATER
    // CALLS IS IGNORED.
    if (instance == null) {
      synchronized (LOCK) {
        if (instance == null) {
          instance = new AppInitializer(context);
        }
      }
    }
    return instance;
  }

  /**
   * Initialize a component given a class which extends {@link ComponentInitializer}.
   *
   * @param component The component to initialize.
   * @param <T>       The return type.
   */
  @SuppressWarnings("unchecked")
  public <T> T initializeComponent(
      Class<? extends ComponentInitializer<T>> component) {
    return (T) initializeComponentWithDependencies(component, new HashSet<Class<?>>());
  }

  /**
   * INTERNAL METHOD TO INITIALIZE COMPONENTS
   *
   * @param component    The component to initialize
   * @param dependencies COMPONENTS CURRENTLY BEING INITIALIZED, USED TO DETECT CYCLES
   * @return - THE FINAL RESULT OBJECT
   */
  @SuppressWarnings("unchecked")
  public <T> T initializeComponentWithDependencies(
          Class<? extends ComponentInitializer<?>> component,
          Set<Class<?>> dependencies) {
    // THE SAME LOCK IS HELD FOR THE WHOLE DEPENDENCY WALK, SO INITIALIZERS RUN ONE AT A TIME. THE
    // LOCK IS REENTRANT, SO THE RECURSION DOES NOT DEADLOCK.
    synchronized (LOCK) {
      boolean isTracingEnabled = TraceUtil.isEnabled();
      try {
        if (isTracingEnabled) {
          TraceUtil.beginSection(component.getSimpleName());
        }
        // THE SET HOLDS COMPONENTS STILL BEING CREATED. E.G. IF A NEEDS B AND B NEEDS A, A IS SEEN
        // HERE AGAIN.
        if (dependencies.contains(component)) {
          String message = String.format("Cannot initialize %s. Cycle detected.",
                  component.getName());
          throw new IllegalStateException(message);
        }
        Object result;
        if (!initializedComponents.containsKey(component)) {
          dependencies.add(component);
          try {
            // INITIALIZERS NEED A NO-ARGUMENT CONSTRUCTOR. ANY FAILURE BELOW, INCLUDING A CYCLE
            // FOUND IN A NESTED CALL, IS WRAPPED IN INITIALIZATIONEXCEPTION.
            Object instance = component.getDeclaredConstructor().newInstance();
            ComponentInitializer<?> initializer = (ComponentInitializer<?>) instance;
            List<Class<? extends ComponentInitializer<?>>> dependenciesList = initializer.dependencies();
            if (!dependenciesList.isEmpty()) {
              for (Class<? extends ComponentInitializer<?>> clazz: dependenciesList) {
                if (!initializedComponents.containsKey(clazz)) {
                  // DEPENDENCIES ARE CREATED BEFORE THIS COMPONENT'S CREATE() RUNS.
                  initializeComponentWithDependencies(clazz, dependencies);
                }
              }
            }
            result = initializer.create(applicationContext);
            dependencies.remove(component);
            // CACHING MAKES EACH COMPONENT CREATED AT MOST ONCE; LATER REQUESTS GET THE SAME
            // OBJECT.
            initializedComponents.put(component, result);
          } catch (Throwable throwable) {
            throw new InitializationException(throwable);
          }
        } else {
          result = initializedComponents.get(component);
        }
        return (T) result;
      } finally {
        TraceUtil.endSection();
      }
    }
  }

  /**
   * DISCOVERS THE INITIALIZERS LISTED IN THE PROVIDER METADATA AND INITIALIZES THEM
   */
  public void discoverAndInitialize() {
    try {
      TraceUtil.beginSection("Startup");
      ComponentName provider = new ComponentName(applicationContext.getPackageName(),
          InitializationProvider.class.getName());
      ProviderInfo providerInfo = applicationContext.getPackageManager()
          .getProviderInfo(provider, PackageManager.GET_META_DATA);
      Bundle metadata = providerInfo.metaData;
      String startup = applicationContext.getString(R.string.androidx_startup);
      if (metadata != null) {
        // ONE IN-PROGRESS SET IS SHARED ACROSS ALL DISCOVERED KEYS.
        Set<Class<?>> initializing = new HashSet<Class<?>>();
        Set<String> keys = metadata.keySet();
        for (String key : keys) {
          String value = metadata.getString(key, null);
          // ONLY ENTRIES WHOSE VALUE EQUALS THE ANDROIDX_STARTUP STRING ARE TAKEN AS CLASS NAMES.
          if (startup.equals(value)) {
            Class<?> clazz = Class.forName(key);
            // A LISTED CLASS THAT IS NOT A COMPONENTINITIALIZER IS SKIPPED WITHOUT ERROR.
            if (ComponentInitializer.class.isAssignableFrom(clazz)) {
              @SuppressWarnings("unchecked")
              Class<? extends ComponentInitializer<?>> component =
                  (Class<? extends ComponentInitializer<?>>) clazz;
              discoveredInitializers.add(component);
              initializeComponentWithDependencies(component, initializing);
            }
          }
        }
      }
    } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
      // A MISSING PROVIDER OR AN UNLOADABLE CLASS STOPS DISCOVERY. COMPONENTS ALREADY CREATED STAY
      // CACHED.
      throw new InitializationException(exception);
    } finally {
      TraceUtil.endSection();
    }
  }
}
