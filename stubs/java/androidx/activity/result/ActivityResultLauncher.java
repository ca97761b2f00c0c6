// Stand-in for androidx.activity.result.ActivityResultLauncher (androidx.activity 1.2+). PictureSelector
// v2.7.3-rc10 names it in a forResult overload that this app never calls; the served androidx.activity
// 1.1.0 lacks the class, and javac needs it to choose among the overloads.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);
}
