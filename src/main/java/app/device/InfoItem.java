/*
 * A marker interface: its implementers declare no methods here and are Serializable.
 */
package app.device;

import java.io.Serializable;

public interface InfoItem extends Serializable {
}
