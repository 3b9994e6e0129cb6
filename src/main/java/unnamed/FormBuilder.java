package unnamed;

import java.util.ArrayList;
import java.util.List;

/** okhttp's FormBody.Builder: form fields in the order added. */
public final class FormBuilder {
    public final List<String> names = new ArrayList<>();
    public final List<String> values = new ArrayList<>();

    public FormBuilder add(String name, String value) {
        names.add(name);
        values.add(value);
        return this;
    }
}
