package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.ConsumidorDAO;
import gov.pr.celepar.bedel.client.database.HibernateUtil;
import gov.pr.celepar.bedel.pojo.Consumidor;
import gov.pr.celepar.framework.database.HibernateUtilFactory;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

public class HibernateConsumidorDAO implements ConsumidorDAO {
    
    private static Logger log = Logger.getLogger(ConsumidorDAO.class);

    /**
     * Loads consumers through the named query listar_consumidores.
     */
    public Collection<Consumidor> listar() throws ApplicationException, Exception{

    	 Collection<Consumidor> coll = new ArrayList<Consumidor>();
         try {
             Session session; 
        	 // A HibernateException from the default configuration triggers one retry through
        	 // bedel-wss4j, whose session is closed after it; an error in that retry propagates
        	 // unwrapped.
        	 try{
	        	 session = HibernateUtil.currentSession();
	             Query q = session.getNamedQuery("listar_consumidores");
	             coll = q.list();
        	 }catch (HibernateException he) {
				// Tenta novamente pela configuração bedel-wss4j
				HibernateUtilFactory bedelWss4j = HibernateUtilFactory.getInstance("bedel-wss4j");
				try {
					session = bedelWss4j.currentSession();
					Query q = session.getNamedQuery("listar_consumidores");
					coll = q.list();
				} finally {
					bedelWss4j.closeSession();
				}
			}catch (Exception e) {
				// Other exceptions propagate unchanged, not wrapped in ApplicationException.
				throw e;
			}
         }finally {
             try {
                 // Closes the default HibernateUtil session in every case.
                 HibernateUtil.closeSession();
             } catch (Exception e) {
                 log.error("Erro ao Fechar Conexao com o Hibernate: " , e);
             }
         }
         return coll;
    }

}
