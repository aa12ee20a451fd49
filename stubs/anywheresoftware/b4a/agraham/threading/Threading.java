// Stand-in for the B4A Threading library: its semaphore over java.util.concurrent.Semaphore.
package anywheresoftware.b4a.agraham.threading;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class Threading {
	public static class SemaphoreWrapper {
		private Semaphore semaphore;

		public void Initialize(boolean locked) {
			semaphore = new Semaphore(locked ? 0 : 1);
		}

		public void WaitFor(int milliseconds) throws InterruptedException {
			semaphore.tryAcquire(milliseconds, TimeUnit.MILLISECONDS);
		}

		public void Unlock() {
			semaphore.release();
		}
	}
}
