package callbacks

/** Marks an object that receives results through its callback methods. */
interface ResultCallback
