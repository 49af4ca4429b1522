/*
 * Abstract base that adds nothing to KeyUtil.
 */
package app.dfu.partition;

import app.crypto.KeyUtil;

public abstract class PartitionBase extends KeyUtil {
}
