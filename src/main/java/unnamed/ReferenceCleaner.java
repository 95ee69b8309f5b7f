package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds a reference queue together with a synchronized set of references
 */
public final class ReferenceCleaner
{
	/**
	 * The reference queue
	 */
	public final ReferenceQueue queue;

	/**
	 * The references
	 */
	public final Set references;

	public ReferenceCleaner()
	{
		this.queue = new ReferenceQueue<>();
		this.references = Collections.synchronizedSet(new HashSet<>());
	}
}
