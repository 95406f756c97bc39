/*
 * Injection hook the fragment casts its generated component to and calls on attach.
 */
package app.editprofile;

public interface FragmentInjector {
  void inject();
}
