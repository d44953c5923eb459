package app.util;

/**
 * A BaseBatchClickListener whose batch closes sooner, for quantity steppers.
 */
public abstract class FastBatchClickListener extends BaseBatchClickListener {

    public FastBatchClickListener(int step) {
        super(step, 300);
    }
}
