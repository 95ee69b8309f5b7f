/*
 * Pairs an owner with a solver variable, compares by subtracting the given variable's id from this
 * entry's variable id, and prints the variable's first nine goal-strength values.
 */
package unnamed;

public final class CourierOrderEntry implements Comparable {
	public SolverVariable entry;
	public final Owner owner;

	public CourierOrderEntry(Owner owner) {
		this.owner = owner;
	}

	public int compareTo(Object o) {
		return this.entry.id - ((SolverVariable)o).id;
	}

	public String toString() {
		String description = "[ ";
		if (this.entry != null) {
			int i = 0;
			while (i < 9) {
				description = description + this.entry.goalStrengthVector[i] + " ";
				i += 1;
			}
		}

		return description + "] " + this.entry;
	}
}
