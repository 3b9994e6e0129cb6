package unnamed;

import kotlin.jvm.functions.Function1;

/** A switch's checked state and the function told its new state (ToggleClickListener). */
public class SwitchController {
    public boolean checked;
    public Function1 onToggle;
}
