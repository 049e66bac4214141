/*
 * Polls an asynchronous invoker from its own thread every 100 ms until the invoker has a result, a
 * failure, or the wait passes maxtime seconds, then reports through onComplete, onFailure or
 * onTimeOut. setInvoker must be called before the thread starts, which AsynchronizeInvoke does.
 */
package com.velvora.webclient.invoke;

public abstract class AbCallBack implements Runnable {
	protected AbAsynchronizeInvoker invoker = null;
	protected long maxtime = 20; //seconds
	
	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		long lTimeExe = 0; //执行时间
		while(invoker.getResult()==null){
			if(invoker.getException()!=null){
				onFailure(invoker.getException());
				return;
			}
			try {
				// Elapsed time is counted in 100 ms sleep steps, not by the clock. With the
				// default of 20 s, the timeout fires after 201 sleeps, when lTimeExe has reached
				// 20100.
				if(lTimeExe<=maxtime*1000){
					lTimeExe+=100;
					Thread.sleep(100);
				}else{
					onTimeOut();
					return;
				}
			} catch (InterruptedException e) {
				// After an interruption, onFailure is reported but the loop keeps polling, so a
				// later result or timeout can still trigger another callback.
				onFailure(e);
				e.printStackTrace();
			}
		}
		onComplete(invoker.getResult());
	}
	/**
	 * 返回执行结果
	 * @param result
	 */
	public abstract void onComplete(String result);
	
	/**
	 * 返回执行异常
	 * @param e
	 */
	public abstract void onFailure(Exception e);
	/**
	 * 返回执行超时
	 */
	public abstract void onTimeOut();
	
	/**
	 * 设置调用对象
	 * @param invoker
	 */
	public void setInvoker(AbAsynchronizeInvoker invoker) {
		this.invoker = invoker;
	}
	/**
	 * 返回最大超时等待时间
	 * @return 秒
	 */
	public long getMaxtime() {
		return maxtime;
	}
	/**
	 * 设置最大超时等待时间
	 * @param maxtime 秒
	 */
	public void setMaxtime(long maxtime) {
		this.maxtime = maxtime;
	}
	
}
