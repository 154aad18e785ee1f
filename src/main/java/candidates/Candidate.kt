package candidates

/** Something a check may accept or reject. */
interface Candidate
