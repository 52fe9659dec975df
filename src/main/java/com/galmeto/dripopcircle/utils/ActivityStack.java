/*
 * Keeps one shared stack of open activities, so any part of the app can look up the top screen,
 * check for a screen by class, or finish one, several or all of them. Activities enter only
 * through push, which creates the stack on first use. The finish methods remove entries and call
 * finish on them, and exitApp finishes everything before asking the activity manager to restart
 * the package. isServiceRunning is a separate check against the system's running services and uses
 * no stack state.
 */
package com.galmeto.dripopcircle.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Activity 统一管理module
 * 类描述：管理Activity的类
 * 
 */
public class ActivityStack
{
    /**
     * Static and shared by every caller. It stays null until the first push, and every other
     * method dereferences it directly, so push must have run before any of them.
     */
    public static Stack<Activity> activityStack = null;
    private List<Activity> activities = new ArrayList<Activity>();
    private static ActivityStack instance;

    private ActivityStack()
    {
    }

    /**
     * 描述：单例模式管理Activity.
     * 
     * @return the app instance
     */
    public static ActivityStack getInstance()
    {
        if ( instance == null )
        {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 获取指定类名的服务是否运行判断
     * @param mContext
     * @return
     */
    public static boolean isServiceRunning(Context mContext){
        ActivityManager am = (ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, so none is cut off before the class
        // name comparison below.
        List<ActivityManager.RunningServiceInfo> info = am.getRunningServices(Integer.MAX_VALUE);
        for(ActivityManager.RunningServiceInfo aInfo : info){
            if("com.weiyu.global.MessageService".equals(aInfo.service.getClassName()))return true;
        }
        return false;
    }


    /**
     * 描述：应用程序退出，结束所有的Activity.
     * 
     * @param context the context
     * 
     */
    public void exitApp( Context context )
    {
        try
        {
            finishAllActivities();
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.restartPackage(context.getPackageName());
            for ( Activity activity : activityStack )
            {
                activity.finish();
            }
        }
        catch ( Exception e )
        {
        }
    }

    /**
     * 描述：添加Activity.
     * 
     * @param activity 指定类
     */
    public void push( Activity activity )
    {
        if ( activityStack == null )
        {
            activityStack = new Stack<Activity>();
        }
        activityStack.add( activity );
    }

    /**
     * 描述：获取当前界面.
     * 
     * @return the top activity
     */
    public Activity getTopActivity()
    {
        // lastElement is the most recently pushed activity; it throws NoSuchElementException when
        // the stack is empty.
        return activityStack.lastElement();
    }

    /**
     * 描述：结束当前Activity（堆栈中最后一个压入的）.
     */
    public void finishTopActivity()
    {
        Activity activity = activityStack.lastElement();
        finishActivity( activity );
    }

    /**
     * 描述：结束指定的Activity.
     * 
     * @param activity 指定的activity
     */
    public void finishActivity( Activity activity )
    {
        if ( activity != null )
        {
            // The entry is removed before finish so the stack no longer refers to the activity;
            // remove drops only the first matching entry.
            activityStack.remove( activity );
            activity.finish();
        }
    }

    /**
     * 描述：结束指定类名的Activity.
     * 
     * @param cls 指定的ClassName类
     */
    public void finishActivityByClass( Class<?> cls )
    {
        try
        {
            // The loop runs over a copy because finishActivity removes entries from the stack, and
            // iterating the stack directly would then fail with ConcurrentModificationException.
            for ( Activity activity : new ArrayList<Activity>( activityStack ) )
            {
                // This is an exact class comparison, so subclasses of cls are not matched.
                if ( activity.getClass().equals( cls ) )
                {
                    finishActivity( activity );
                }
            }
        }
        catch ( Exception e )
        {
        }
    }

    /**
     * 描述：结束所有Activity.
     */
    public void finishAllActivities()
    {
        // size is read once and finish does not remove entries here, so the indexes stay valid;
        // the stack is emptied in one step afterwards.
        for ( int i = 0, size = activityStack.size(); i < size; i++ )
        {
            if ( null != activityStack.get( i ) )
            {

                activityStack.get( i ).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 描述：除cls外，结束所有Activity, cls不为null.
     * 
     * @param cls 指定的class
     */
    public void finishActivityExcept( Class<?> cls )
    {
        try
        {
            for ( Activity activity : new ArrayList<Activity>( activityStack ) )
            {
                if ( activity.getClass().equals( cls ) )
                {
                    continue;
                }

                finishActivity( activity );
            }
        }
        catch ( Exception e )
        {
        }
    }

    /**
     * 描述：判断指定类是否是当前队列的用的Activity.
     * 
     * @param cls 指定类
     * @return true, if is top activity
     */
    public boolean isTopActivity( Class<?> cls )
    {
        // Names are compared rather than classes. With the default Object.toString an activity
        // prints as name@hash, so com.app.MainActivity@1a2b becomes com.app.MainActivity, and
        // cls.toString() gives "class com.app.MainActivity", from which the prefix is stripped.
        String name = activityStack.lastElement().toString();
        name = name.substring( 0, name.indexOf( "@" ) );
        return name.equals( cls.toString().replaceAll( "class ", "" ) );
    }

    /**
     * 描述：判断指定类是否是当前堆栈在使用.
     * 
     * @param cls 指定类
     * @return 返回true表示有， false表示没有
     */
    public boolean hasActivity( Class<?> cls )
    {
        try
        {
            for ( Activity activity : activityStack )
            {
                if ( activity.getClass().equals( cls ) )
                {
                    return true;
                }
            }
        }
        catch ( Exception e )
        {
        }

        return false;
    }
}
