/*
 * Wraps an androidx SimplePool so that acquiring from an empty pool builds a fresh object through
 * a factory, and releasing runs a resetter before the object is stored. For Poolable objects it
 * also sets an inPool flag on their pool state: false on acquire and true on release. createPool
 * builds such a pool with a resetter that does nothing.
 */
package pool;

import android.util.Log;

public final class Pools {
  // Resetter that leaves released objects untouched.
  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object instance) {
        }
      };

  @SuppressWarnings("unchecked")
  public static <T extends Poolable> androidx.core.util.Pools.Pool<T> createPool(final int maxPoolSize,
                                                           Factory<T> factory) {
    // The double cast reuses the single Object resetter for any T; this works because reset
    // ignores its argument.
    return new FactoryPool<>(new androidx.core.util.Pools.SimplePool<T>(maxPoolSize), factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
  }

  public static final class FactoryPool<T> implements androidx.core.util.Pools.Pool<T> {
    private static final String TAG = "FactoryPools";
    public final androidx.core.util.Pools.Pool<T> delegate;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public FactoryPool(
        androidx.core.util.Pools.Pool<T> delegate, Factory<T> factory, Resetter<T> resetter) {
      this.delegate = delegate;
      this.factory = factory;
      this.resetter = resetter;
    }

    // Takes an object from the pool, creating a new one when the pool is empty.
    @Override
    public T acquire() {
      // A null result means the pool is empty.
      T result = delegate.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Assumes every Poolable returns a PoolState.DefaultState; any other state type makes the
      // cast throw ClassCastException.
      if (result instanceof Poolable) {
        ((PoolState.DefaultState) ((Poolable) result).getPoolState()).inPool = false;
      }
      return result;
    }

    // Resets an object and hands it back to the pool.
    @Override
    public boolean release(T instance) {
      if (instance instanceof Poolable) {
        ((PoolState.DefaultState) ((Poolable) instance).getPoolState()).inPool = true;
      }
      resetter.reset(instance);
      // SimplePool returns false and keeps nothing once it already holds maxPoolSize objects, and
      // it throws if the same instance is released twice.
      return delegate.release(instance);
    }
  }

  public interface Poolable {
    PoolState getPoolState();
  }

  public interface Resetter<T> {
    void reset(T instance);
  }

  public interface Factory<T> {
    T create();
  }
}
