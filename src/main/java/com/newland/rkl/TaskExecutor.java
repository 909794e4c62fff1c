/*
 * Keeps one process-wide thread pool, built in the static block, and runs submitted tasks on it.
 * Any RuntimeException a task throws is logged instead of being passed on.
 */
package com.newland.rkl;

import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 异步任务执行器，提供单例的异步任务处理线程池，需要使用时调用其方法生成线程对象
 *
 *
 */
public class TaskExecutor {

    /**
     * 线程池对象
     */
    private static final ExecutorService executor;


    static{
        // The pool has five core threads, no practical maximum and a SynchronousQueue. A task that
        // finds no idle thread starts a new one, and threads beyond five exit after 3 idle
        // seconds.
        executor = createPool(5);
        Executors.newFixedThreadPool(5);
    }

    public static void setEnabled(boolean enabled) {
        // 无操作
    }

    /**
     * 获取线程池
     */
    public static ExecutorService getExecutor() {
        return executor;
    }
	/**
	 * 创建线程池
	 */
	private static ThreadPoolExecutor createPool(int size){
		if( size < 0){
			return null;
		}
		return new ThreadPoolExecutor(size, Integer.MAX_VALUE,
				3L, TimeUnit.SECONDS,
				new SynchronousQueue<Runnable>());
	}

    /**
     * 提交一个新的任务
     */
    public static void submit(final Runnable runnable){
    	getExecutor().submit(new Runnable() {
    		@Override
    		public void run() {
    			try {
    				// Only RuntimeException is caught and logged here; Errors are not caught.
    				runnable.run();
    			} catch (RuntimeException e) {
    				Log.e("TaskExecutor", "task failed", e);
    			}
    		}
    	});
    }
}
