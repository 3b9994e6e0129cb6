package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionHolder {
   public final BinaryFunction function;

   public FunctionHolder(Function2 function) {
      this.function = (BinaryFunction)function;
   }
}
