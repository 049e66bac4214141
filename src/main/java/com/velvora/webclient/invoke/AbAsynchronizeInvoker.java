package com.velvora.webclient.invoke;

public abstract class AbAsynchronizeInvoker implements IInvoker,Runnable{
	protected String uri;
	protected String nameSpace;
	protected String oprateName;
	protected String xml;
	
	/**
	 * Volatile so the callback thread polling these fields sees writes from the worker thread.
	 */
	protected volatile String result;
	protected volatile Exception exception;
	
	/**
	 * 构造异步调用对象
	 * @param uri 服务路径
	 * @param nameSpace 命名空间
	 * @param oprateName 方法名称
	 * @param xml 调用XML
	 */
	public AbAsynchronizeInvoker(String uri,String nameSpace,String oprateName,String xml){
		this.uri = uri;
		this.nameSpace = nameSpace;
		this.oprateName = oprateName;
		this.xml = xml;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// On failure result stays null and exception is set; on success exception stays null.
		try {
			//执行
			result =  run(uri, nameSpace, oprateName, xml);
		} catch (Exception e) {
			exception = e;
			System.out.println("调用失败");
			e.printStackTrace();
		}
	}
	
	/**
	 * 取得返回结果
	 * @return 返回结果
	 */
	public String getResult(){
		return result;
	}
	
	/**
	 * 取得调用异常
	 * @return 调用异常，未失败时为null
	 */
	public Exception getException(){
		return exception;
	}
	
	/**
	 * 异步调用
	 */
	public void AsynchronizeInvoke(){
		Thread th = new Thread(this);
		th.start();
	}
	
	/**
	 * 异步调用，并执行回调操作
	 * @param callBack 回调对象
	 */
	public void AsynchronizeInvoke(AbCallBack callBack){
		// The invoker is attached before the callback thread starts, because AbCallBack.run reads
		// it immediately.
		Thread th = new Thread(this);
		th.start();
		callBack.setInvoker(this);
		Thread th2 = new Thread(callBack);
		th2.start();
	}
}
