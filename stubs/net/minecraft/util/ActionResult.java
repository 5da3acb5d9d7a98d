// Stand-in for Minecraft's net.minecraft.util.ActionResult (see stubs/README): only what the mod calls.
// Names to check against the real game: getType, getResult, resultConsume, resultPass, resultFail.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType type;
    private final T result;

    public ActionResult(ActionResultType typeIn, T resultIn) {
        this.type = typeIn;
        this.result = resultIn;
    }

    public ActionResultType getType() {
        return type;
    }

    public T getResult() {
        return result;
    }

    public static <T> ActionResult<T> resultConsume(T result) {
        return new ActionResult<>(ActionResultType.CONSUME, result);
    }

    public static <T> ActionResult<T> resultPass(T result) {
        return new ActionResult<>(ActionResultType.PASS, result);
    }

    public static <T> ActionResult<T> resultFail(T result) {
        return new ActionResult<>(ActionResultType.FAIL, result);
    }
}
