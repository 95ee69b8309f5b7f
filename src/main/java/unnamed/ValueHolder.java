package unnamed;

public final class ValueHolder {

    public final UserSession value;

    public ValueHolder(UserSession object) {
        this.value = object;
    }

}
