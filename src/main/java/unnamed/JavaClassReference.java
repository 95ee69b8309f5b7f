/*
 * Wraps a Java Class as a ClassProvider. Equality and hashing go to the wrapped class, so two
 * wrappers of the same class match as equal keys.
 */
package unnamed;

public final class JavaClassReference implements ClassProvider {
	public final Class javaClass;

	public JavaClassReference(Class jClass) {
		javaClass = jClass;
	}

	@Override
	public final Class getJavaClass() {
		return javaClass;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof JavaClassReference) {
			return javaClass.equals(((JavaClassReference) other).javaClass);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return javaClass.hashCode();
	}

	@Override
	public final String toString() {
		return javaClass + " (Kotlin reflection is not available)";
	}
}
