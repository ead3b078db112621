package pool;

/** Where a pooled object stands; Pools.FactoryPool keeps DefaultState.inPool up to date. */
public abstract class PoolState {
    public static final class DefaultState extends PoolState {
        public boolean inPool;
    }
}
