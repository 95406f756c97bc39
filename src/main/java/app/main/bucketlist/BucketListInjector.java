/*
 * Injection contract the bucket-list component is cast to; invoked once per fragment.
 */
package app.main.bucketlist;

public interface BucketListInjector {
	void inject();
}
